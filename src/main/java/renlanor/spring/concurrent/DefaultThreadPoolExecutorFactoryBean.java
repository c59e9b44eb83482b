/*
 * Builds a ThreadPoolExecutor whose execute first hands each Runnable to the configured
 * ExecuteResolver on the calling thread, then queues the task the resolver returns. The anonymous
 * pool reads the resolver field on every execute, so a resolver must be set before the first task
 * is submitted.
 */
package renlanor.spring.concurrent;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.springframework.scheduling.concurrent.ThreadPoolExecutorFactoryBean;

import renlanor.spring.concurrent.core.ExecuteResolver;

/**
 * Builds a pool that passes every submitted task through the execute resolver.
 */
public class DefaultThreadPoolExecutorFactoryBean extends ThreadPoolExecutorFactoryBean {
	private static final long serialVersionUID = 1L;

	/**
	 * Read on every execute call by the anonymous pool below; the pool does not copy it when it is
	 * built.
	 */
	private ExecuteResolver executeResolver;

	public void setExecuteResolver(ExecuteResolver executeResolver) {
		this.executeResolver = executeResolver;
	}

	@Override
	protected ThreadPoolExecutor createExecutor(int corePoolSize, int maxPoolSize, int keepAliveSeconds, BlockingQueue<Runnable> queue,
			ThreadFactory threadFactory, RejectedExecutionHandler rejectedExecutionHandler) {
		// keepAliveSeconds arrives as a plain int from the base factory and is read here as
		// seconds.
		return new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveSeconds, TimeUnit.SECONDS, queue, threadFactory, rejectedExecutionHandler) {
			@Override
			public void execute(Runnable command) {
				// resolve runs on the submitting thread before the task is queued. submit and
				// invokeAll also pass through here because ThreadPoolExecutor routes them to
				// execute, so the resolver then sees the FutureTask wrapper.
				super.execute(executeResolver.resolve(command));
			}
		};
	}
}
