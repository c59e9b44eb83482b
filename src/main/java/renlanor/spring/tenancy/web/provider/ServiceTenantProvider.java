/*
 * Maps a tenant id to a DefaultTenant: the configured default tenant for its own id, and the
 * TenantService for any other id.
 */
package renlanor.spring.tenancy.web.provider;

import renlanor.spring.tenancy.core.DefaultTenant;
import renlanor.spring.tenancy.core.provider.TenantProvider;
import renlanor.spring.tenancy.web.TenantService;

/**
 * The default tenant for its own id; any other id is looked up through the TenantService.
 */
public class ServiceTenantProvider implements TenantProvider {
	private DefaultTenant defaultTenant;
	private TenantService tenantService;

	public void setDefaultTenant(DefaultTenant defaultTenant) {
		this.defaultTenant = defaultTenant;
	}

	public void setTenantService(TenantService tenantService) {
		this.tenantService = tenantService;
	}

	@Override
	public DefaultTenant getTenant(String tenantId) {
		// Calling equals on the default's id lets a null tenantId fall through to the service
		// instead of failing here; the default tenant itself needs a non-null id.
		if (defaultTenant.getId().equals(tenantId)) {
			return defaultTenant;
		}
		DefaultTenant tenant = tenantService.findTenant(tenantId);
		if (tenant == null) {
			// This message is what DefaultTenantFailureHandler writes back, e.g. "Unknown tenant:
			// NOPE".
			throw new IllegalArgumentException("Unknown tenant: " + tenantId);
		}
		return tenant;
	}
}
