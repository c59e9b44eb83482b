package renlanor.spring.tenancy.core;

import java.io.Serializable;

/**
 * The tenant of a request; the tenancy filter keeps it in the HTTP session under SESSION_ATTRIBUTE.
 */
public class DefaultTenant implements Serializable {
	private static final long serialVersionUID = 1L;

	public static final String SESSION_ATTRIBUTE = DefaultTenant.class.getName();

	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
