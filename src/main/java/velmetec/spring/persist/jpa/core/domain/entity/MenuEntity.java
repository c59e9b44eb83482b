package velmetec.spring.persist.jpa.core.domain.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

import velmetec.spring.persist.jpa.core.domain.entity.key.MenuEntity_PK;

/**
 * 메뉴 다중언어
 */
@Entity
@IdClass(MenuEntity_PK.class)
@Table(name="MENU_MULTLANG") 
public class MenuEntity extends BaseEntity {
	
	/** Serial Version UID */
	private static final long serialVersionUID = -2101372132955950288L;
	
	/** 메뉴 코드 */
	@Id @Column(name="MENU_CD") 		private String menuCd;	
	/** 언어 구분 코드 */
	@Id @Column(name="LANG_CCD")		private String langCcd;
	/** 메뉴 명 */
	@Column(name="MENU_NM") 			private String menuNm;	
	
	/** 메뉴 코드 반환*/
	public String getMenuCd() {
		return menuCd;
	}
	/** 언어 구분 코드 반환*/	
	public String getLangCcd() {
		return langCcd;
	}
	/** 메뉴 명 반환*/	
	public String getMenuNm() {
		return menuNm;
	}
	/** 개체 식별자 반환*/
	@Override
	public Object getId() {
		// Builds a MenuEntity_PK from the @Id fields tenId, menuCd and langCcd.
		return new MenuEntity_PK(this.getTenId(), this.menuCd, this.langCcd);
	}
}
