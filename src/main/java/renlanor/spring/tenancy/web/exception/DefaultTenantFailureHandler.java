/*
 * Answers a failed tenant lookup with a plain-text 400 Bad Request response whose body is the
 * exception's message.
 */
package renlanor.spring.tenancy.web.exception;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import renlanor.spring.tenancy.core.exception.TenantFailureHandler;

/**
 * Answers a failed tenant lookup with 400 Bad Request and the exception's message.
 */
public class DefaultTenantFailureHandler implements TenantFailureHandler {
	@Override
	public void onTenantFailure(HttpServletRequest request, HttpServletResponse response, Exception e) throws IOException {
		response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
		response.setContentType("text/plain;charset=UTF-8");
		// String.valueOf turns a null message into the text "null", so write is never handed a
		// null string.
		response.getWriter().write(String.valueOf(e.getMessage()));
	}
}
