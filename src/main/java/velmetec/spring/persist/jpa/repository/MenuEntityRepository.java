/*
 * Spring Data JPA repository that inherits CRUD, paging and sorting for MenuEntity, keyed by the
 * MenuEntity_PK identifier class.
 */
package velmetec.spring.persist.jpa.repository;

import org.springframework.data.jpa.repository.JpaRepository;

import velmetec.spring.persist.jpa.core.domain.entity.MenuEntity;
import velmetec.spring.persist.jpa.core.domain.entity.key.MenuEntity_PK;

public interface MenuEntityRepository extends JpaRepository<MenuEntity, MenuEntity_PK> {

}
