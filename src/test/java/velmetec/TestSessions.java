package velmetec;

import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

import renlanor.spring.tenancy.core.DefaultTenant;
import velmetec.spring.jpa.persist.data.SpringSessionData;

/**
 * Makes a request current whose session holds the tenant, as the tenancy filter keeps it, and the user.
 */
public final class TestSessions {

	private TestSessions() {
	}

	public static void runAs(String tenantId, String user) {
		MockHttpServletRequest request = new MockHttpServletRequest();
		DefaultTenant tenant = new DefaultTenant();
		tenant.setId(tenantId);
		request.getSession().setAttribute(DefaultTenant.SESSION_ATTRIBUTE, tenant);
		request.getSession().setAttribute(SpringSessionData.SESSION_USER, user);
		RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
	}
}
