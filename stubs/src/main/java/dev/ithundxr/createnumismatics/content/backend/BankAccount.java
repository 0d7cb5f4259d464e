// Stand-in for Create Numismatics (not served here): one player's bank account and its balance.
package dev.ithundxr.createnumismatics.content.backend;

import java.util.UUID;

public class BankAccount {
    private final UUID id;
    private int balance;

    public BankAccount(UUID id) { this.id = id; }

    public UUID getId() { return id; }
    public int getBalance() { return balance; }

    public void deposit(int amount) { balance += amount; }

    /** Takes {@code amount}; without {@code force} it refuses (returns false) when the balance is short. */
    public boolean deduct(int amount, boolean force) {
        if (!force && balance < amount) return false;
        balance -= amount;
        return true;
    }
}
