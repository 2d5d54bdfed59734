package lotus.domino.corba;

import lotus.domino.NotesException;

/**
 * A MIME entity on the server. getEntity takes a direction code: 1740 next and 1741 previous in
 * document order, 1742 next and 1743 previous sibling, 1744 first child, 1745 parent. Where
 * nothing lies that way, the answer's Data502().MIMEObject is null.
 */
public interface IMIMEEntity extends IBase {
    String getContentAsText() throws NotesException;
    IMIMEEntity getEntity(int whichEntity) throws NotesException;
    MIMEEntityData502 Data502() throws NotesException;
}
