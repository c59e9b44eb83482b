/*
 * Spring Data JPA repository for SystemAttributeEntity whose query methods are derived from their
 * names; each matches tenId exactly plus sysAttrId exactly, by prefix, or within a list.
 */
package velmetec.spring.persist.jpa.spring.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

import velmetec.spring.persist.jpa.core.domain.entity.SystemAttributeEntity;
import velmetec.spring.persist.jpa.core.domain.entity.key.SystemAttributeEntity_PK;

@Repository
public interface SystemAttributeRepository extends JpaRepository<SystemAttributeEntity, SystemAttributeEntity_PK> {

	/**
	 * Returns one entity or null; Spring Data throws if more than one row matches.
	 */
	SystemAttributeEntity findByTenIdAndSysAttrId(String tenId, String sysAttrId);
	
	List<SystemAttributeEntity> findByTenIdAndSysAttrIdStartsWith(String tenId, String sysAttrId);
	
	List<SystemAttributeEntity> findByTenIdAndSysAttrIdIn(String tenId, List<String> sysAttrIds);
}
