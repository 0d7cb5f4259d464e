// Stand-in for Create Numismatics (not served here): one player's bank account and its balance.
package dev.ithundxr.createnumismatics.content.backend;

import java.util.UUID;

public class BankAccount {
    private int balance;

    public BankAccount(UUID id) {}

    public int getBalance() { return balance; }

    public void deposit(int amount) { balance += amount; }

    public boolean deduct(int amount, boolean force) {
        if (!force && balance < amount) return false;
        balance -= amount;
        return true;
    }
}
