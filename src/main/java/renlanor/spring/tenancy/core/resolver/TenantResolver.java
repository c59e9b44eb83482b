package renlanor.spring.tenancy.core.resolver;

import javax.servlet.http.HttpServletRequest;

/**
 * Gives the tenant id that a request runs as when it names none.
 */
public interface TenantResolver {
	String resolveTenantId(HttpServletRequest request);
}
