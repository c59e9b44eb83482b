/*
 * Contract for the components of servlet-based multi-tenancy: a filter, a resolver and a provider
 * for tenants, a default tenant, a tenant service and a failure handler, so a configuration can
 * replace any one by supplying another implementation.
 */
package velmetec.spring.beans.scheme.tenancy;

import org.springframework.web.filter.GenericFilterBean;

import renlanor.spring.tenancy.core.DefaultTenant;
import renlanor.spring.tenancy.core.exception.TenantFailureHandler;
import renlanor.spring.tenancy.core.provider.TenantProvider;
import renlanor.spring.tenancy.core.resolver.TenantResolver;
import renlanor.spring.tenancy.web.TenantService;

public interface TenancyBeanScheme {
    GenericFilterBean getDefaultTenancyFilter();

    TenantResolver getTenantResolver();

    TenantProvider getTenantProvider();

    DefaultTenant getDefaultTenant();

    TenantService getTenantService();

    TenantFailureHandler getTenantFailureHandler();
}
