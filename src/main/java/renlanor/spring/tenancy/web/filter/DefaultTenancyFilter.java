/*
 * Servlet filter that settles the tenant of each request before the rest of the chain runs. On a
 * path matching one of the changeable Ant patterns, a non-empty request parameter named paramName
 * supplies the tenant id. Otherwise, or when that parameter is missing or empty, the
 * TenantResolver supplies it. The TenantProvider turns the id into a DefaultTenant, which is
 * stored in the session. Any exception along the way goes to the failure handler and the chain
 * stops, so the request never reaches a controller.
 */
package renlanor.spring.tenancy.web.filter;

import java.io.IOException;
import java.util.List;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.AntPathMatcher;
import org.springframework.web.filter.GenericFilterBean;

import renlanor.spring.tenancy.core.DefaultTenant;
import renlanor.spring.tenancy.core.exception.TenantFailureHandler;
import renlanor.spring.tenancy.core.provider.TenantProvider;
import renlanor.spring.tenancy.core.resolver.TenantResolver;

/**
 * Gives every request its tenant: on a changeable url (Ant pattern) the request parameter named
 * paramName chooses it, otherwise the resolver does. The tenant is kept in the session; a failed
 * lookup goes to the failure handler and stops the chain.
 */
public class DefaultTenancyFilter extends GenericFilterBean {
	private final AntPathMatcher pathMatcher = new AntPathMatcher();

	private String paramName;
	private TenantResolver tenantResolver;
	private TenantProvider tenantProvider;
	/**
	 * Raw list: each entry is turned into a pattern with String.valueOf, so entries need not be
	 * strings.
	 */
	private List changeableUrls;
	private TenantFailureHandler failureHandler;

	@Override
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
		HttpServletRequest httpRequest = (HttpServletRequest) request;
		try {
			// Off the changeable paths the parameter is never read, so a tenantId sent there has
			// no effect.
			String tenantId = isChangeableUrl(httpRequest) ? httpRequest.getParameter(paramName) : null;
			if (StringUtils.isEmpty(tenantId)) {
				tenantId = tenantResolver.resolveTenantId(httpRequest);
			}
			// This lookup runs even when the id came from the session, so the stored tenant is
			// looked up again and replaced on every request.
			DefaultTenant tenant = tenantProvider.getTenant(tenantId);
			// getSession() creates a session when none exists, so every request that gets past
			// this point leaves a tenant for DefaultTenantResolver and SpringSessionData to read.
			httpRequest.getSession().setAttribute(DefaultTenant.SESSION_ATTRIBUTE, tenant);
		} catch (Exception e) {
			failureHandler.onTenantFailure(httpRequest, (HttpServletResponse) response, e);
			return;
		}
		chain.doFilter(request, response);
	}

	protected boolean isChangeableUrl(HttpServletRequest request) {
		// The path is taken inside the application. For example, URI /app/renlanor/x.do with
		// context path /app gives /renlanor/x.do, and that is what the patterns are matched
		// against.
		String path = request.getRequestURI().substring(request.getContextPath().length());
		for (Object url : changeableUrls) {
			if (pathMatcher.match(String.valueOf(url), path)) {
				return true;
			}
		}
		return false;
	}

	public void setParamName(String paramName) {
		this.paramName = paramName;
	}

	public void setTenantResolver(TenantResolver tenantResolver) {
		this.tenantResolver = tenantResolver;
	}

	public void setTenantProvider(TenantProvider tenantProvider) {
		this.tenantProvider = tenantProvider;
	}

	public void setChangeableUrls(List changeableUrls) {
		this.changeableUrls = changeableUrls;
	}

	public void setFailureHandler(TenantFailureHandler failureHandler) {
		this.failureHandler = failureHandler;
	}
}
