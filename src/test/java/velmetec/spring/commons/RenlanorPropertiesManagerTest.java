/*
 * Exercises the properties manager loaded from a classpath file under the prefix "sample": key
 * prefixing, list, set and int parsing, existence checks, reflective instantiation, nested
 * properties files and resource patterns. Every expected value depends on the contents of
 * settings/renlanor.properties.
 */
package velmetec.spring.commons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class RenlanorPropertiesManagerTest {
	/**
	 * withPrefix returns the manager that every test uses, so unprefixed keys below resolve under
	 * "sample.".
	 */
	RenlanorPropertiesManager properties = new RenlanorPropertiesManager("settings/renlanor.properties").withPrefix("sample");

	@Test
	void prefixedLookupsListsAndSets() {
		assertEquals("sample.list", properties.getKeyWithPrefix("list"));
		// A key that already carries the prefix is not prefixed a second time.
		assertEquals("sample.list", properties.getKeyWithPrefix("sample.list"));
		assertEquals(List.of("a", "b", "a"), properties.getList("list"));
		// The set drops the duplicate "a" that the list keeps.
		assertEquals(Set.of("a", "b"), properties.getHashSet("list"));
		assertEquals(2, properties.getInt("number"));
		assertTrue(properties.exists("list"));
		// exists is false for a key with an empty value as well as for an absent key.
		assertFalse(properties.exists("empty"));
		assertFalse(properties.exists("missing"));
	}

	@Test
	void instancesPropertiesFilesAndResourcePatterns() {
		List<Object> instances = properties.newInstances("classes");
		assertTrue(instances.get(0) instanceof ArrayList);
		// The second configured class name yields a null entry rather than an exception.
		assertNull(instances.get(1));
		assertEquals("a,b,a", properties.getProperties("properties").getProperty("sample.list"));
		assertTrue(properties.getPropertiesByPath("classpath:settings/none.properties", false).isEmpty());
		assertEquals(1, properties.getResourcePatternResolver("pattern").length);
		// Constructing with a missing file fails at once, whereas getPropertiesByPath above
		// returned empty properties for a missing file when its flag was false.
		assertThrows(IllegalStateException.class, () -> new RenlanorPropertiesManager("settings/none.properties"));
	}
}
