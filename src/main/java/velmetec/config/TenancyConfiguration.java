/*
 * Configures the tenancy web components: a tenant filter along with its resolver, provider,
 * default tenant, tenant service and failure handler, all supplied by a TenancyBeanScheme. The
 * constructor picks the scheme, either the default or a class named by the bean-scheme property,
 * and afterPropertiesSet autowires it. The filter bean pulls every other bean through the bean
 * methods, and inside this @Configuration class those calls return shared singletons. As a result,
 * the resolver and the provider receive the same default tenant, which is filled from the "id" and
 * "name" properties under the "renlanor.tenancy" prefix.
 */
package velmetec.config;

import java.util.List;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.filter.GenericFilterBean;

import renlanor.spring.tenancy.core.DefaultTenant;
import renlanor.spring.tenancy.core.exception.TenantFailureHandler;
import renlanor.spring.tenancy.core.provider.TenantProvider;
import renlanor.spring.tenancy.core.resolver.TenantResolver;
import renlanor.spring.tenancy.web.TenantService;
import renlanor.spring.tenancy.web.filter.DefaultTenancyFilter;
import renlanor.spring.tenancy.web.provider.ServiceTenantProvider;
import renlanor.spring.tenancy.web.resolver.DefaultTenantResolver;

import velmetec.config.core.RenlanorConfiguration;
import velmetec.spring.beans.scheme.AutowiredBeanStrategy;
import velmetec.spring.beans.scheme.tenancy.DefaultTenancyBeanScheme;
import velmetec.spring.beans.scheme.tenancy.TenancyBeanScheme;

@Configuration
public class TenancyConfiguration extends RenlanorConfiguration implements  InitializingBean  {
	private TenancyBeanScheme tenancyBeanScheme= new DefaultTenancyBeanScheme();

	/**
	 * Any TenantService bean in the context; it is used only when the scheme provides none.
	 */
	@Autowired
	TenantService extTenantService;

	@Override
	public String prefix() {
		return "renlanor.tenancy";
	}

	public TenancyConfiguration() {
			// Runs during construction, so the configured scheme class is in place before any bean
			// method reads it.
			if (existProperties(RENLANOR_BEAN_SCHEME)) {
				tenancyBeanScheme = (TenancyBeanScheme)renlanorProperties.newInstance(RENLANOR_BEAN_SCHEME);
			}

	}

	/**
	 * Gives an AutowiredBeanStrategy scheme the bean factory, then autowires the scheme.
	 */
	public void afterPropertiesSet() {
		if (tenancyBeanScheme instanceof AutowiredBeanStrategy) {
			((AutowiredBeanStrategy)tenancyBeanScheme).setAutowireCapableBeanFactory(getAutowireCapableBeanFactory());
		}
		autowireBean(tenancyBeanScheme);
	}
	
	@Bean(name = "tenantFilter")
	public GenericFilterBean getDefaultTenancyFilter() {
		
		// The scheme must return a DefaultTenancyFilter for this cast to succeed. The filter
		// receives the request parameter name, the changeable URLs and the other tenancy beans.
		DefaultTenancyFilter tenantFilter =  (DefaultTenancyFilter)tenancyBeanScheme.getDefaultTenancyFilter();
		tenantFilter.setParamName(renlanorProperties.getString("param-name"));
		tenantFilter.setTenantResolver(getTenantResolver());
		tenantFilter.setTenantProvider(getTenantProvider());
		tenantFilter.setChangeableUrls(getChangeableUrls());
		tenantFilter.setFailureHandler(getTenantFailureHandler());
		return tenantFilter;
	}



	 
	@Bean(name = "tenantResolver")
	public TenantResolver getTenantResolver() {
		// Assumes the scheme returns a DefaultTenantResolver; any other implementation throws
		// ClassCastException at this cast.
		TenantResolver tenantResolver = tenancyBeanScheme.getTenantResolver();
		((DefaultTenantResolver) tenantResolver).setDefaultTenant(getDefaultTenant());		
		return tenantResolver;
	}

	@Bean(name = "tenantProvider")
	public TenantProvider getTenantProvider() {
		// Assumes a ServiceTenantProvider, which receives both the shared default tenant and the
		// tenant service chosen by getTenantService.
		TenantProvider tenantProvider = tenancyBeanScheme.getTenantProvider();
		((ServiceTenantProvider) tenantProvider).setDefaultTenant(getDefaultTenant());
		((ServiceTenantProvider) tenantProvider).setTenantService(getTenantService());		
		return tenantProvider;
	}

	@Bean(name = "defaultTenant")
	public DefaultTenant getDefaultTenant() {
		// The scheme's instance is mutated in place with the id and name values from the
		// properties.
		DefaultTenant defaultTenant = tenancyBeanScheme.getDefaultTenant();
		defaultTenant.setId(renlanorProperties.getString("id"));		
		defaultTenant.setName(renlanorProperties.getString("name"));
		return defaultTenant;
	}

	@Bean(name = "tenantService")
	public  TenantService getTenantService() {
		// A service supplied by the scheme takes precedence over the autowired one.
		TenantService tenantService = tenancyBeanScheme.getTenantService();
		if (tenantService == null) {
			tenantService = extTenantService;
		}
		return tenantService;
	}

	@Bean(name = "failureHandler")
	public  TenantFailureHandler getTenantFailureHandler() {
		// The filter receives whatever the scheme returns, without any fallback.
		return tenancyBeanScheme.getTenantFailureHandler();
	}

	protected List getChangeableUrls() {
		// Reads the "changeable-urls" list from the properties and passes it unchanged to the
		// filter.
		return renlanorProperties.getList("changeable-urls");
	}
}
