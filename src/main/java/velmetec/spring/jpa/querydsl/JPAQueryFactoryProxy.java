/*
 * Builds Querydsl JPA queries over the given EntityManager; its query() override returns the
 * parent factory's query unchanged, so queries behave as JPAQueryFactory's do.
 */
package velmetec.spring.jpa.querydsl;

import com.querydsl.jpa.impl.JPAQuery;
import com.querydsl.jpa.impl.JPAQueryFactory;

import javax.persistence.EntityManager;

public class JPAQueryFactoryProxy extends JPAQueryFactory {
	
	public JPAQueryFactoryProxy(EntityManager entityManager) {
		super(entityManager);
	}
	
	@Override
	public JPAQuery<?> query() {
		return super.query();
	}
	
}
