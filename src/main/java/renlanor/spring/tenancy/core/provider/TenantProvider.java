package renlanor.spring.tenancy.core.provider;

import renlanor.spring.tenancy.core.DefaultTenant;

/**
 * Turns a tenant id into its tenant; an id that it cannot find ends in an exception.
 */
public interface TenantProvider {
	DefaultTenant getTenant(String tenantId);
}
