package renlanor.spring.tenancy.web;

import renlanor.spring.tenancy.core.DefaultTenant;

/**
 * Finds a tenant by id; null when there is none.
 */
public interface TenantService {
	DefaultTenant findTenant(String tenantId);
}
