/*
 * Contract for supplying concurrency components: an async executor, one or many execute resolvers
 * and a thread-pool executor factory bean.
 */
package velmetec.spring.beans.scheme.concurrent;

import java.util.List;
import java.util.concurrent.Executor;

import org.springframework.scheduling.concurrent.ThreadPoolExecutorFactoryBean;

import renlanor.spring.concurrent.core.ExecuteResolver;

public interface ConcurrentBeanScheme {
    Executor getAsyncExecutor();
    ExecuteResolver getExecuteResolver();
    ThreadPoolExecutorFactoryBean getThreadPoolExecutorFactoryBean();
    List<ExecuteResolver> getExecuteResolvers();
}
