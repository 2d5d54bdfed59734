package lotus.domino.corba;

/**
 * What the server tells of a MIME entity. MIMEObject is null where there is no entity.
 */
public final class MIMEEntityData502 {
    public IMIMEEntity MIMEObject;
    public String contentType;
    public String contentSubType;
    public String headers;
}
