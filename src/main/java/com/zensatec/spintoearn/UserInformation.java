/*
 * Plain data holder for one user's record, read and written through its getters and setters
 * whenever records go to or come from the Users tree in the database.
 */
package com.zensatec.spintoearn;

public class UserInformation {

    private String name;
    private String email;
    private String password;
    private String number;
    private int coin;

    /**
     * The database mapping builds an empty object through this constructor and then fills it
     * through the setters.
     */
    public UserInformation() {
    }

    /**
     * Arguments come as email, password, number, name, coin, not in field order; sign-up passes
     * null for the password.
     */
    public UserInformation(String email, String password, String number, String name, int coin) {
        this.email = email;
        this.password = password;
        this.number = number;
        this.name = name;
        this.coin = coin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }
}
