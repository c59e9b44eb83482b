/*
 * Enables Spring async support and supplies the "executor" bean, an execute-resolver bundle and a
 * thread-pool factory, all obtained from a ConcurrentBeanScheme. The constructor picks the scheme,
 * either the default or a class named by the bean-scheme property, and afterPropertiesSet
 * autowires it. The bean methods then configure what the scheme returns: pool sizes and resolvers
 * come from properties under the "renlanor.concurrent" prefix, and the async executor falls back
 * to the pool factory's object when the scheme gives none.
 */
package velmetec.config;

import java.util.List;
import java.util.concurrent.Executor;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.AsyncConfigurer;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.concurrent.ThreadPoolExecutorFactoryBean;

import renlanor.spring.concurrent.DefaultThreadPoolExecutorFactoryBean;
import renlanor.spring.concurrent.ExecuteResolverBundle;
import renlanor.spring.concurrent.core.ExecuteResolver;

import velmetec.config.core.RenlanorConfiguration;
import velmetec.spring.beans.scheme.AutowiredBeanStrategy;
import velmetec.spring.beans.scheme.concurrent.ConcurrentBeanScheme;
import velmetec.spring.beans.scheme.concurrent.DefaultConcurrentBeanScheme;

@EnableAsync
@Configuration
public class ConcurrentConfiguration extends RenlanorConfiguration implements AsyncConfigurer, InitializingBean {

 
	ConcurrentBeanScheme concurrentBeanScheme = new DefaultConcurrentBeanScheme();
 	@Override
	public String prefix() {
		return "renlanor.concurrent";
	}

	public ConcurrentConfiguration() {
	 
		// Runs during construction, so the configured scheme class replaces the default before any
		// bean method reads the field.
		if (existProperties(RENLANOR_BEAN_SCHEME)) {
			concurrentBeanScheme = (ConcurrentBeanScheme)renlanorProperties.newInstance(RENLANOR_BEAN_SCHEME); 
		}
 	}

 	/**
 	 * Hands the bean factory to a scheme that implements AutowiredBeanStrategy, then autowires the
 	 * scheme so its own dependencies are injected.
 	 */
 	public void afterPropertiesSet() throws Exception {
		if (concurrentBeanScheme instanceof AutowiredBeanStrategy) {
			((AutowiredBeanStrategy)concurrentBeanScheme).setAutowireCapableBeanFactory(getAutowireCapableBeanFactory());
		}
		autowireBean(concurrentBeanScheme);
	}

	@Override
	@Bean(name = "executor")
	public Executor getAsyncExecutor() {		
		// An executor returned by the scheme takes precedence; only a null result builds the pool
		// from the factory bean, and either result is autowired before it is returned.
		Executor executor = concurrentBeanScheme.getAsyncExecutor();
		if (executor == null) {
			executor = getThreadPoolExecutorFactoryBean().getObject();
		}
		return autowireBean(executor);
	}

	@Bean(name = "executeResolverBundle")
	public ExecuteResolver getExecuteResolver() {	
		// The scheme must return an ExecuteResolverBundle or this cast throws ClassCastException;
		// the bundle receives the resolver list from getExecuteResolvers.
		ExecuteResolverBundle executeResolver =  (ExecuteResolverBundle)concurrentBeanScheme.getExecuteResolver();
		executeResolver.setResolvers(getExecuteResolvers());
		return executeResolver;
	}

	@Bean
	protected ThreadPoolExecutorFactoryBean getThreadPoolExecutorFactoryBean() {		
		DefaultThreadPoolExecutorFactoryBean executorFactory =  (DefaultThreadPoolExecutorFactoryBean)concurrentBeanScheme.getThreadPoolExecutorFactoryBean();
		
		executorFactory.setCorePoolSize(renlanorProperties.getInt("core-pool-size"));
		executorFactory.setMaxPoolSize(renlanorProperties.getInt("max-pool-size"));
		executorFactory.setQueueCapacity(renlanorProperties.getInt("queue-capacity"));
		// Inside a @Configuration class this call returns the container's "executeResolverBundle"
		// singleton rather than a second bundle.
		executorFactory.setExecuteResolver(getExecuteResolver());
		return executorFactory;
	}

	protected List<ExecuteResolver> getExecuteResolvers() {
		// A list supplied by the scheme wins; null falls back to instances created from the
		// "bean.execute-resolvers" property.
		List executeResolvers =  concurrentBeanScheme.getExecuteResolvers();
		if (executeResolvers == null) { 
			executeResolvers = renlanorProperties.newInstances("bean.execute-resolvers");
		}
		return executeResolvers;  
	}
}
