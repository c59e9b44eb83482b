/*
 * Loads a properties file through Commons Configuration, splitting values on commas, and serves
 * typed lookups from it. Every getter first passes its key through getKeyWithPrefix, so the
 * mutable prefix field applies to all later reads on the same instance, and withPrefix returns
 * this so calls can chain. Some keys hold locations rather than plain values: getProperties loads
 * a second properties file, getResourcePatternResolver expands a resource pattern, and
 * newInstance/newInstances treat values as class names to instantiate by reflection. Both
 * constructors load the configuration with required set to true, so the getters have a
 * configuration unless setPropertiesConfiguration replaces it.
 */
package velmetec.spring.commons;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.configuration2.Configuration;
import org.apache.commons.configuration2.FileBasedConfiguration;
import org.apache.commons.configuration2.PropertiesConfiguration;
import org.apache.commons.configuration2.builder.FileBasedConfigurationBuilder;
import org.apache.commons.configuration2.builder.fluent.Parameters;
import org.apache.commons.configuration2.convert.DefaultListDelimiterHandler;
import org.apache.commons.configuration2.ex.ConfigurationException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.io.DefaultResourceLoader;
import org.springframework.core.io.Resource;
import org.springframework.core.io.ResourceLoader;
import org.springframework.core.io.support.ResourcePatternUtils;

/**
 * 获取配置文件等等
 *
 */
public class RenlanorPropertiesManager {
	/**
	 * Used only to report load failures when a caller has passed required as false.
	 */
	private static final Logger log = LoggerFactory.getLogger(RenlanorPropertiesManager.class);

	/**
	 * Backs every getter; set once by the constructors and replaceable through
	 * setPropertiesConfiguration.
	 */
	private Configuration propertiesConfiguration;

	/**
	 * While null, keys are looked up exactly as given.
	 */
	private String prefix = null;

	/**
	 * Shared by getResourcePatternResolver and getPropertiesByPath to resolve the locations read
	 * from configuration values.
	 */
	ResourceLoader resourceLoader = new DefaultResourceLoader();

	public RenlanorPropertiesManager() {
		// Loads this classpath-relative file; if loading fails, the constructor throws.
		this("renlanor/properties/renlanor.properties");
	}

	/**
	 * Changes the key used by every later getter on this instance, not just the next call.
	 */
	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	/**
	 * The file must load, or IllegalStateException escapes from this constructor.
	 */
	public RenlanorPropertiesManager(String renlanorPropertiesClassPath) {
		setPropertiesConfiguration(generateConfiguration(renlanorPropertiesClassPath));
	}

	/**
	 * Defaults required to true, so a missing file throws rather than returning null.
	 */
	public Configuration generateConfiguration(String propertiesPath) {
		return generateConfiguration(propertiesPath, true);
	}

	/**
	 * A required file that cannot be loaded throws IllegalStateException; otherwise a warning is
	 * logged and null is returned. Values are split on commas, so "a,b" reads as two
	 * elements in getStringArray and getList.
	 */
	public Configuration generateConfiguration(String propertiesPath, boolean required) {
		Parameters params = new Parameters();
		// Only the file name is set, so the builder's default locating strategy decides where the
		// file is searched for.
		FileBasedConfigurationBuilder<FileBasedConfiguration> builder = new FileBasedConfigurationBuilder<FileBasedConfiguration>(PropertiesConfiguration.class)
				.configure(params.properties()
						.setFileName(propertiesPath)
						.setListDelimiterHandler(new DefaultListDelimiterHandler(','))
				);

		// Stays null when loading fails and required is false, and that null is what gets
		// returned.
		Configuration config = null;
		try {
			config = builder.getConfiguration();
		} catch (ConfigurationException e) {
			if (required) {
				throw new IllegalStateException(e);
			} else {
				log.warn(e.getMessage());
			}
		}

		return config;
	}

	public RenlanorPropertiesManager withPrefix(String prefix) {
		 setPrefix(prefix);

		 return this;
	}

	/**
	 * The test is contains, not startsWith: with prefix "app", "db.url" becomes "app.db.url" and
	 * "app.db.url" is left alone, but "mapping" also contains "app" and is not prefixed.
	 */
	public String getKeyWithPrefix(String key) {
		if (prefix != null && !key.contains(prefix)) {
			return prefix + "." + key;
		}
		return key;
	}

	/**
	 * An empty value counts as absent; the key is prefixed through getString.
	 */
	public boolean exists(String key){
		String value = getString(key);
		if (value == null || value.isEmpty()){
			return false;
		}
		return true;
	}

	public <T> T get(Class<T> clazz, String key) {
		return propertiesConfiguration.get(clazz, getKeyWithPrefix(key));
	}

	/**
	 * Commons Configuration's primitive getters throw NoSuchElementException for a missing key
	 * instead of returning a default.
	 */
	public boolean getBoolean(String key){
		return propertiesConfiguration.getBoolean(getKeyWithPrefix(key));
	}
	
	/**
	 * The int result is boxed, so this never returns null.
	 */
	public Integer getInt(String key) {
		return propertiesConfiguration.getInt(getKeyWithPrefix(key));
	}

	public String getString(String key) {
		return propertiesConfiguration.getString(getKeyWithPrefix(key));
	}

	/**
	 * With the comma delimiter, a value of "a,b" yields {"a", "b"}.
	 */
	public String[] getStringArray(String key) {
		return propertiesConfiguration.getStringArray(getKeyWithPrefix(key));
	}

	public Object getArray(Class<?> arrayType, String key) {
		return propertiesConfiguration.getArray(arrayType, getKeyWithPrefix(key));
	}
	
	public List getList(String key) {
		return propertiesConfiguration.getList(getKeyWithPrefix(key));
	}

	/**
	 * The key is prefixed here and again inside getList; the second pass leaves it unchanged
	 * because it already contains the prefix, for example "x" becomes "app.x" both times.
	 * Duplicate values collapse in the set.
	 */
	public Set getHashSet(String key) {
		return new HashSet(getList(getKeyWithPrefix(key)));
	}

	public Properties getProperties(String key) {
		return getProperties(key, true);
	}

	public Properties getProperties(String key, boolean required) {
		// The configured value is a path to another properties file, which is loaded separately;
		// it does not read keys from the main configuration.
		return getPropertiesByPath(propertiesConfiguration.getString(getKeyWithPrefix(key)), required);
	}

	/**
	 * Copies into a mutable set, dropping duplicates.
	 */
	public <T> Set<T> toHashSet(T... t) {
		return new HashSet<T>(toList(t));
	}

	/**
	 * Arrays.asList returns a fixed-size list backed by the varargs array, so add and remove throw
	 * UnsupportedOperationException.
	 */
	public <T> List<T> toList(T... t) {
		return Arrays.asList(t);
	}

	public <T> T newInstance(String key) {
		// The key's value is a fully qualified class name; a failed instantiation yields null.
		return newClassInstance(this.getString(key));
	}

	/**
	 * Produces one instance per comma-separated class name, in order; a name that fails to
	 * instantiate leaves a null entry in its place.
	 */
	public <T> List<T> newInstances(String key) {
		String[] classNames = this.getStringArray(key);
		List<T> instances = new ArrayList<T>();
		for (String className:classNames) {
			T instance = newClassInstance(className);
			instances.add(instance);
		}
		return instances;
	}

	/**
	 * Needs an accessible no-argument constructor; the three listed exceptions are printed and
	 * null is returned. The cast is unchecked, so a wrong type surfaces as ClassCastException
	 * where the caller assigns the result.
	 */
	protected <T> T newClassInstance(String className) {
		T classInstance = null;
		try {
			classInstance = (T) Class.forName(className).newInstance();
		} catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
			e.printStackTrace();
		}
		return classInstance;
	}
	
	public Resource[] getResourcePatternResolver(String key) {
		return getResourcePatternResolver(key, true);
	}

	public Resource[] getResourcePatternResolver(String key, boolean required) {
		Resource[] resources = null;
		try {
			// The configured value is a location pattern that may contain wildcards; the resolver
			// expands it through resourceLoader.
			resources = ResourcePatternUtils.getResourcePatternResolver(resourceLoader)
			.getResources(propertiesConfiguration.getString(getKeyWithPrefix(key)));
		} catch (IOException e) {
			// Either way the method returns null on IOException; required only chooses between
			// printing the stack trace and logging a warning.
			if (required) {
				e.printStackTrace();
			} else {
				log.warn(e.getMessage());
			}
		}
		return resources;
	}

	public Iterator<String> getKeys(){
		return propertiesConfiguration.getKeys();
	}

	/**
	 * The parameter shadows the prefix field, so the instance prefix is not applied here.
	 */
	public Iterator<String> getKeys(String prefix){
		return propertiesConfiguration.getKeys(prefix);
	}

	public Properties getPropertiesByPath(String propertiesPath, boolean required) {
		// Created before loading, so a failed load returns an empty Properties rather than null.
		Properties prop = new Properties();
		// getResource resolves a single location without wildcard expansion, unlike getResources
		// above.
		Resource resource = ResourcePatternUtils.getResourcePatternResolver(resourceLoader).getResource(propertiesPath);
		// try-with-resources closes the stream whether or not load succeeds.
		try (InputStream inputStream = resource.getInputStream()) {
			prop.load(inputStream);
		} catch (IOException e) {
			if (required) {
				e.printStackTrace();
			} else {
				log.warn(e.getMessage());
			}
		}
		return prop;
	}

	public static void main(String[] args) {
	}

	public Configuration getPropertiesConfiguration() {
		return propertiesConfiguration;
	}

	/**
	 * Replaces the source for every getter; null here makes later lookups throw
	 * NullPointerException.
	 */
	public void setPropertiesConfiguration(Configuration propertiesConfiguration) {
		this.propertiesConfiguration = propertiesConfiguration;
	}

	public String getPrefix() {
		return prefix;
	}

}
