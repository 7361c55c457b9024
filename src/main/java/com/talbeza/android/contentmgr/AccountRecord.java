/*
 * Holds one account's login, nickname, email, token, enabled flag and secret in public fields. The
 * constructor stores null login, nickname, email and secret as empty strings and keeps token and
 * enabled as given. isSameAccount matches two records on token plus nickname, or on token plus
 * email.
 */
package com.talbeza.android.contentmgr;

public final class AccountRecord extends ContentMgrBase {
    public AccountRecord(String login, String nickname, String email, String token, Boolean enabled, String secret) {
        this.login = (login == null) ? "" : login;
        this.nickname = (nickname == null) ? "" : nickname;
        this.email = (email == null) ? "" : email;
        this.token = token;
        this.enabled = enabled;
        this.secret = (secret == null) ? "" : secret;
    }

    public String login;
    public String nickname;
    public String email;
    public Boolean enabled = false;

    public String token;
    public String secret;

    /**
     * The constructor never stores a null nickname, so the email branch runs only if a nickname
     * field was later set to null. this.token must be non-null, since equals is called on it.
     */
    private boolean isSameAccount(AccountRecord ar) {
        if(ar.nickname != null && this.nickname != null) {
            if(token.equals(ar.token) && nickname.equals(ar.nickname)) {
                return true;
            }
        } else if(ar.email != null && this.email != null) {
            if(token.equals(ar.token) && email.equals(ar.email)) {
                return true;
            }
        }
        return false;
    }
}
