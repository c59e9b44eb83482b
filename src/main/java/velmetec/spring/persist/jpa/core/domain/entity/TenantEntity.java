package velmetec.spring.persist.jpa.core.domain.entity;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 테넌트 마스터
 */
@Entity
@Table(name="TEN")
public class TenantEntity extends BaseEntity {

	/** Serial Version UID */
	private static final long serialVersionUID = -3206386204370372470L;

	/** 개체 식별자 반환*/
	@Override
	public Object getId() {
		return this.getTenId();
	}
}
