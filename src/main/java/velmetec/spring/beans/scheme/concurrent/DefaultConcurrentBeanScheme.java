/*
 * Default concurrency scheme that builds its components and injects them through the inherited
 * autowiring helper, so its bean factory must be set first. The thread-pool factory bean is
 * created once and reused, each getExecuteResolver call returns a new bundle, and the async
 * executor and resolver list come back null.
 */
package velmetec.spring.beans.scheme.concurrent;

import java.util.List;
import java.util.concurrent.Executor;

import org.springframework.scheduling.concurrent.ThreadPoolExecutorFactoryBean;

import renlanor.spring.concurrent.DefaultThreadPoolExecutorFactoryBean;
import renlanor.spring.concurrent.ExecuteResolverBundle;
import renlanor.spring.concurrent.core.ExecuteResolver;

import velmetec.spring.beans.scheme.AutowiredBeanStrategy;

public class DefaultConcurrentBeanScheme extends AutowiredBeanStrategy implements ConcurrentBeanScheme {
    /**
     * Filled on first call to getThreadPoolExecutorFactoryBean.
     */
    DefaultThreadPoolExecutorFactoryBean defaultThreadPoolExecutorFactoryBean = null;
    @Override
    public Executor getAsyncExecutor() {
        return null;
    }

    @Override
    public ExecuteResolver getExecuteResolver() {
        return autowireBean(new ExecuteResolverBundle());
    }

    @Override
    public ThreadPoolExecutorFactoryBean getThreadPoolExecutorFactoryBean() {
        if(defaultThreadPoolExecutorFactoryBean == null){
            defaultThreadPoolExecutorFactoryBean = new DefaultThreadPoolExecutorFactoryBean();
        }
        // The cached instance is autowired again on every call.
        return autowireBean(defaultThreadPoolExecutorFactoryBean);
    }

    @Override
    public List<ExecuteResolver> getExecuteResolvers(){
        return null;
    }
}
