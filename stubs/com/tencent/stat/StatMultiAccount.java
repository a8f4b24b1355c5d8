// Stand-in for Tencent MTA's account record (type and id) used with StatService.reportMultiAccount.
package com.tencent.stat;

public class StatMultiAccount {

    public enum AccountType {
        PHONE_NO
    }

    private final AccountType type;
    private final String account;

    public StatMultiAccount(AccountType type, String account) {
        this.type = type;
        this.account = account;
    }
}
