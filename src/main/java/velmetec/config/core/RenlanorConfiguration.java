/*
 * Base class for configuration that reads properties under a subclass-chosen prefix and creates
 * objects through Spring's autowiring factory. The constructor swaps the properties manager for
 * the one withPrefix returns for that prefix, and the lookup methods use that manager. newInstance
 * builds objects reflectively and injects dependencies only when the factory field has been
 * injected.
 */
package velmetec.config.core;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.AutowireCapableBeanFactory;

import velmetec.spring.commons.RenlanorPropertiesManager;

public abstract class RenlanorConfiguration {
	// SpringBoot自動装配API
	@Autowired
	AutowireCapableBeanFactory autowireCapableBeanFactory;
	protected final String RENLANOR_BEAN_SCHEME = "bean.scheme";
	protected RenlanorPropertiesManager renlanorProperties = new RenlanorPropertiesManager();

    protected RenlanorConfiguration() {
        // prefix() is called from the constructor, before subclass instance fields are
        // initialized, so overrides should return a constant.
        renlanorProperties = renlanorProperties.withPrefix(prefix());
    }

	public abstract String prefix();


	public boolean existProperties(String key){
		return this.renlanorProperties.exists(key);
	}

	public Object getBeanByProperties(String key){
		if(this.renlanorProperties.exists(key)) {
			return this.renlanorProperties.newInstance(key);
		}
		// A missing key yields null rather than an exception.
		return null;
	}

	public <T> T newInstance(Class<T> clazz){
		T instance = null;
		try {
			instance = clazz.newInstance();
			if(autowireCapableBeanFactory != null) {
				autowireCapableBeanFactory.autowireBean(instance);
			}
		} catch (InstantiationException | IllegalAccessException e) {
			// On reflection failure the trace is printed and null is returned.
			e.printStackTrace();
		}
		return instance;
	}

	public <T> T autowireBean(T t) {
		autowireCapableBeanFactory.autowireBean(t);
		return t;
	}

	public AutowireCapableBeanFactory getAutowireCapableBeanFactory() {
		return autowireCapableBeanFactory;
	}

	public RenlanorPropertiesManager getRenlanorProperties() {
		return renlanorProperties;
	}
}
