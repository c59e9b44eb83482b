/*
 * TenantService backed by a Querydsl query on the tenant entity; it gives the tenancy provider a
 * DefaultTenant for any id present in TEN.
 */
package velmetec.spring.persist.jpa.spring.service;

import com.querydsl.jpa.impl.JPAQueryFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

import renlanor.spring.tenancy.core.DefaultTenant;
import renlanor.spring.tenancy.web.TenantService;
import velmetec.config.JPAConfiguration;
import velmetec.spring.persist.jpa.core.domain.entity.QTenantEntity;
import velmetec.spring.persist.jpa.core.domain.entity.TenantEntity;

/**
 * Looks a tenant up in the tenant master (TEN).
 */
@Service
public class TenantEntityService implements TenantService {

	@Autowired
	@Qualifier(JPAConfiguration.JPA_QUERY_FACTORY_NAME)
	JPAQueryFactory jpaQueryFactory;

	@Override
	public DefaultTenant findTenant(String tenantId) {
		QTenantEntity tenantEntity = QTenantEntity.tenantEntity;
		// fetchOne returns null when no row matches and throws when more than one row matches.
		TenantEntity entity = jpaQueryFactory.selectFrom(tenantEntity).where(tenantEntity.tenId.eq(tenantId)).fetchOne();
		if (entity == null) {
			return null;
		}
		DefaultTenant tenant = new DefaultTenant();
		tenant.setId(entity.getTenId());
		// The name is filled with the id as well, since this lookup reads no other column of the
		// tenant row.
		tenant.setName(entity.getTenId());
		return tenant;
	}
}
