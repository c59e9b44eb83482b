/*
 * Defines a single callback that receives the servlet request, the response and a caught
 * exception, and that may throw IO or servlet exceptions while it handles them.
 */
package renlanor.spring.tenancy.core.exception;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface TenantFailureHandler  { 
	public void onTenantFailure(HttpServletRequest request, HttpServletResponse response,Exception e) throws IOException, ServletException;


}
