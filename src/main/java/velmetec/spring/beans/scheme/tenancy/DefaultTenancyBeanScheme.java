/*
 * Default multi-tenancy scheme that builds each tenancy component, namely the web filter, tenant
 * resolver, service-backed provider, default tenant and failure handler, and injects its
 * dependencies through the inherited autowiring helper, whose bean factory must be set first.
 * Every call returns a new object, so two calls never share an instance. getTenantService returns
 * null, so no tenant service comes from this scheme.
 */
package velmetec.spring.beans.scheme.tenancy;

import org.springframework.web.filter.GenericFilterBean;

import renlanor.spring.tenancy.core.DefaultTenant;
import renlanor.spring.tenancy.core.exception.TenantFailureHandler;
import renlanor.spring.tenancy.core.provider.TenantProvider;
import renlanor.spring.tenancy.core.resolver.TenantResolver;
import renlanor.spring.tenancy.web.TenantService;
import renlanor.spring.tenancy.web.exception.DefaultTenantFailureHandler;
import renlanor.spring.tenancy.web.filter.DefaultTenancyFilter;
import renlanor.spring.tenancy.web.provider.ServiceTenantProvider;
import renlanor.spring.tenancy.web.resolver.DefaultTenantResolver;

import velmetec.spring.beans.scheme.AutowiredBeanStrategy;

public class DefaultTenancyBeanScheme extends AutowiredBeanStrategy implements TenancyBeanScheme {
    @Override
    public GenericFilterBean getDefaultTenancyFilter() {
        return autowireBean(new DefaultTenancyFilter());
    }

    @Override
    public TenantResolver getTenantResolver() {
        return autowireBean(new DefaultTenantResolver());
    }

    @Override
    public TenantProvider getTenantProvider() {
        return autowireBean(new ServiceTenantProvider());
    }

    @Override
    public DefaultTenant getDefaultTenant() {
        return autowireBean(new DefaultTenant());
    }

    @Override
    public TenantService getTenantService() {
        // Callers must handle this null.
        return null;
    }

    @Override
    public TenantFailureHandler getTenantFailureHandler() {
        return autowireBean(new DefaultTenantFailureHandler());
    }
}
