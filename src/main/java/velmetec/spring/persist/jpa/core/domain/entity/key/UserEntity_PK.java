/*
 * Key value pairing tenId with usrId, set in that order by the two-argument constructor; otherwise
 * both stay null.
 */
package velmetec.spring.persist.jpa.core.domain.entity.key;

public class UserEntity_PK extends BaseKey {

    private static final long serialVersionUID = 6482906370034319067L;

    private String tenId;
    private String usrId;

    public UserEntity_PK() {
    }

    public UserEntity_PK(String tenId, String usrId) {
        super();
        this.tenId = tenId;
        this.usrId = usrId;
    }
}
