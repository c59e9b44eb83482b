/*
 * Covers the request-body capture in RenlanorUtils. When the request URI matches one of the given
 * prefixes, it writes a map body to a JSON file in the working directory, and the test reads that
 * file back. The file also covers classpath JSON reading and array concatenation. Saved files are
 * found by a name fragment and deleted in a finally block, so a failed assertion leaves none
 * behind.
 */
package velmetec.spring.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;

class RenlanorUtilsTest {
	ObjectMapper objectMapper = new ObjectMapper();

	private static File[] savedBodies() {
		// Lists files in the working directory whose names contain the URI with its slashes turned
		// into underscores.
		return new File(".").listFiles((directory, name) -> name.contains("_api_save_") && name.endsWith(".json"));
	}

	@Test
	void requestBodyIsSavedAsJsonOnAMatchingUrlAndReadBack() {
		MockHttpServletRequest request = new MockHttpServletRequest("POST", "/api/save");
		// A body that is not a map writes nothing, even though the URL matches.
		RenlanorUtils.requstedBodyGenerateByJackson(objectMapper, request, "not a map", new String[] {"/api"});
		assertEquals(0, savedBodies().length);
		// The URI misses "/none" but matches "/api", so one file is written.
		RenlanorUtils.requstedBodyGenerateByJackson(objectMapper, request, Map.of("k", "v"), new String[] {"/none", "/api"});
		File[] saved = savedBodies();
		try {
			assertEquals(1, saved.length);
			String name = saved[0].getName();
			// The file name has text before the URI part; readJson finds the file from the
			// trailing part, starting at "_api_save_".
			assertEquals(Map.of("k", "v"), RenlanorUtils.readJson(objectMapper, name.substring(name.indexOf("_api_save_"))));
		} finally {
			for (File file : saved) {
				file.delete();
			}
		}
	}

	@Test
	void classpathJsonAndArrayMerge() {
		assertEquals(Map.of("k", List.of("v")), RenlanorUtils.readJsonOnClasspath(objectMapper, "settings/body.json"));
		// The first array's elements come first, followed by the second array's.
		assertArrayEquals(new String[] {"a", "b", "c"}, RenlanorUtils.arrayMerge(new String[] {"a"}, new String[] {"b", "c"}));
	}
}
