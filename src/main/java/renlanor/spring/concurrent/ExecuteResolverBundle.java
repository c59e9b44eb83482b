package renlanor.spring.concurrent;

import java.util.Collections;
import java.util.List;

import renlanor.spring.concurrent.core.ExecuteResolver;

/**
 * Applies its resolvers in list order; with none, the task stays as it is.
 */
public class ExecuteResolverBundle implements ExecuteResolver {
	private List<ExecuteResolver> resolvers = Collections.emptyList();

	public void setResolvers(List<ExecuteResolver> resolvers) {
		this.resolvers = resolvers;
	}

	@Override
	public Runnable resolve(Runnable task) {
		for (ExecuteResolver resolver : resolvers) {
			task = resolver.resolve(task);
		}
		return task;
	}
}
