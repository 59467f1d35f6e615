package mail;

/** An email to write: the recipient's address, the subject and the body. */
public final class EmailDraft {
    public final String address;
    public final String subject;
    public final String body;

    public EmailDraft(String address, String subject, String body) {
        this.address = address;
        this.subject = subject;
        this.body = body;
    }
}
