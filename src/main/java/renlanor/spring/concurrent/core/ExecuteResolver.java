package renlanor.spring.concurrent.core;

/**
 * Called in the submitting thread with each task handed to the pool; the returned task is the one
 * the pool runs, so a resolver can carry what the caller's thread holds into the worker.
 */
public interface ExecuteResolver {
	Runnable resolve(Runnable task);
}
