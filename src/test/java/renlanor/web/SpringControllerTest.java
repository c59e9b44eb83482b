/*
 * Tests parameter binding in two ways. The endpoint test decodes a URL-encoded query, binds
 * comma-separated values and returns SQL with quoted values; the unit test calls QueryService
 * directly.
 */
package renlanor.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;

import velmetec.VelmetecApplication;

@SpringBootTest(classes = VelmetecApplication.class)
@AutoConfigureMockMvc
class SpringControllerTest {

	@Autowired
	MockMvc mockMvc;

	@Test
	void bindsTheParametersIntoTheDecodedQuery() throws Exception {
		// %20, %3D and %3F decode to a space, = and ?. The values kim and Y fill the two marks in
		// order, and the expected text shows the space after the comma is dropped.
		mockMvc.perform(post("/renlanor/jpa/bindParameterToQuery.do").contentType(MediaType.APPLICATION_JSON)
				.content("{\"query\": \"select%20*%20from%20USR%20where%20USR_ID%20%3D%20%3F%20and%20USE_YN%20%3D%20%3F\", \"parameters\": \"kim, Y\"}"))
				.andExpect(status().isOk())
				.andExpect(content().string("select * from USR where USR_ID = 'kim' and USE_YN = 'Y'"));
	}

	@Test
	void unboundMarksStayQuotesAreDoubledAndLaterStatementsArePadded() {
		QueryService service = new QueryService();
		String query = "  select ? , ?";
		// getPadding keeps the query's two leading spaces after ">".
		String padding = service.getPadding(query, ">");
		assertEquals(">  ", padding);
		// Each map is one statement: the first binds only position 1 and the second only position
		// 2, so each statement leaves its other mark as ?.
		List<Map<String, String>> params = List.of(Map.of("1", "O'Brien"), Map.of("2", "x"));
		// The quote in O'Brien is doubled. The second statement starts on a new line after the
		// padding, with its own leading spaces stripped.
		assertEquals("  select 'O''Brien' , ?\n>  select ? , 'x'", service.bindParameter(new StringBuffer(), query, params.iterator(), padding).toString());
	}
}
