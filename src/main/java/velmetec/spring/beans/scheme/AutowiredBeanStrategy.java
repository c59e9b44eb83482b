/*
 * Helper that obtains and wires objects through a Spring AutowireCapableBeanFactory, which must be
 * set through the setter before any other method is called. newInstance prefers a registered bean
 * of the class and otherwise has the factory create a new one; the remaining methods inject
 * dependencies into given objects or look beans up.
 */
package velmetec.spring.beans.scheme;

import org.springframework.beans.factory.NoSuchBeanDefinitionException;
import org.springframework.beans.factory.config.AutowireCapableBeanFactory;

public class AutowiredBeanStrategy {
    AutowireCapableBeanFactory autowireCapableBeanFactory;

    public void setAutowireCapableBeanFactory(AutowireCapableBeanFactory autowireCapableBeanFactory) {
        this.autowireCapableBeanFactory = autowireCapableBeanFactory;
    }

    public <T> T newInstance(Class<T> clazz){
        T instance = null;
        try {
            instance = autowireCapableBeanFactory.getBean(clazz);
        } catch (NoSuchBeanDefinitionException nsbe) {
            // NoUniqueBeanDefinitionException extends NoSuchBeanDefinitionException, so two
            // registered beans of the class also land here and a new instance is created.
            instance = autowireCapableBeanFactory.createBean(clazz);
        }
        return instance;
    }

    public <T> T newInstanceAutowired(Class<T> clazz){
        // The instance from newInstance, even a shared registered bean, gets its fields injected
        // again.
        T instance = newInstance(clazz);
        if(autowireCapableBeanFactory != null) {
            autowireCapableBeanFactory.autowireBean(instance);
        }
        return instance;
    }


    public <T> T autowireBean(T bean){
        autowireCapableBeanFactory.autowireBean(bean);
        return bean;
    }

    public <T> T getBean(Class<T> clazz) {
        return autowireCapableBeanFactory.getBean(clazz);
    }
    public <T> T getBeanByName(String name) {
        // Unchecked cast: a wrong T surfaces as ClassCastException where the caller assigns the
        // result.
        return (T) autowireCapableBeanFactory.getBean(name);
    }
}
