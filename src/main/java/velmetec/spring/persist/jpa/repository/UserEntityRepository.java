/*
 * Spring Data JPA repository that inherits CRUD, paging and sorting for UserEntity, keyed by the
 * UserEntity_PK identifier class.
 */
package velmetec.spring.persist.jpa.repository;

import org.springframework.data.jpa.repository.JpaRepository;

import velmetec.spring.persist.jpa.core.domain.entity.UserEntity;
import velmetec.spring.persist.jpa.core.domain.entity.key.UserEntity_PK;

public interface UserEntityRepository extends JpaRepository<UserEntity, UserEntity_PK> {

}
