/*
 * Sends requests through the whole application with MockMvc to check the tenancy filter. The cases
 * are: the default tenant when none is named, switching with the tenantId parameter on a
 * changeable path, ignoring that parameter elsewhere, and refusing unknown ids with a 400 before
 * any controller. Each test runs in a transaction that is rolled back afterwards, so rows inserted
 * into TEN do not outlive it.
 */
package renlanor.spring.tenancy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

import renlanor.spring.tenancy.core.DefaultTenant;
import velmetec.VelmetecApplication;
import velmetec.spring.persist.jpa.core.domain.entity.DeptEntity;
import velmetec.spring.persist.jpa.repository.DeptEntityRepository;

@SpringBootTest(classes = VelmetecApplication.class)
@AutoConfigureMockMvc
@Transactional
class TenancyTest {
	/**
	 * The tests rely on this path matching a changeable pattern and on the same path prefixed with
	 * /other not matching.
	 */
	private static final String URL = "/renlanor/jpa/bindParameterToQuery.do";

	@Autowired
	MockMvc mockMvc;
	@Autowired
	JdbcTemplate jdbcTemplate;
	@Autowired
	DeptEntityRepository deptRepository;

	private MvcResult call(String url, MockHttpSession session, String tenantId) throws Exception {
		// Every call posts the same fixed body; only the session and the tenantId parameter vary
		// between tests.
		MockHttpServletRequestBuilder request = post(url).contentType(MediaType.APPLICATION_JSON).content("{\"query\": \"select%201\", \"parameters\": \"\"}");
		if (session != null) {
			request.session(session);
		}
		if (tenantId != null) {
			request.param("tenantId", tenantId);
		}
		return mockMvc.perform(request).andReturn();
	}

	private static String tenantOf(MvcResult result) {
		// Throws a NullPointerException when the filter stored no tenant in the session.
		return ((DefaultTenant) result.getRequest().getSession().getAttribute(DefaultTenant.SESSION_ATTRIBUTE)).getId();
	}

	@Test
	void requestNamingNoTenantRunsAsTheDefault() throws Exception {
		MvcResult result = call(URL, null, null);
		assertEquals(200, result.getResponse().getStatus());
		assertEquals("DEFAULT", tenantOf(result));
	}

	@Test
	void changeablePathMovesTheSessionToAKnownTenantAndSavedEntitiesGetIt() throws Exception {
		// Inserted through JDBC inside the test transaction, so the row is gone once the test
		// ends.
		jdbcTemplate.update("INSERT INTO TEN (TEN_ID, STS) VALUES (?, ?)", "T_MOVE", "C");
		// The first call switches the tenant and creates the session. The second call, with no
		// parameter, shows the resolver reading the switched tenant back from that session.
		MockHttpSession session = (MockHttpSession) call(URL, null, "T_MOVE").getRequest().getSession();
		assertEquals("T_MOVE", tenantOf(call(URL, session, null)));

		// Makes a request with that session current on this thread. The assertion below expects
		// the saved department's tenId to come from the session's tenant.
		MockHttpServletRequest current = new MockHttpServletRequest();
		current.setSession(session);
		RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(current));
		DeptEntity dept = new DeptEntity();
		dept.setDeptCd("D_MOVE");
		assertEquals("T_MOVE", deptRepository.saveAndFlush(dept).getTenId());
	}

	@Test
	void otherPathsIgnoreTheTenantParameter() throws Exception {
		// This path is not changeable, so "NOPE" is never looked up and the default tenant
		// applies.
		MvcResult result = call("/other" + URL, null, "NOPE");
		assertEquals(200, result.getResponse().getStatus());
		assertEquals("DEFAULT", tenantOf(result));
	}

	@Test
	void unknownTenantIsAnsweredByTheFailureHandlerAndNeverReachesTheController() throws Exception {
		MvcResult result = call(URL, null, "NOPE");
		assertEquals(400, result.getResponse().getStatus());
		assertEquals("Unknown tenant: NOPE", result.getResponse().getContentAsString());
		// No handler was chosen, which shows the filter stopped the chain before dispatch.
		assertNull(result.getHandler());
	}
}
