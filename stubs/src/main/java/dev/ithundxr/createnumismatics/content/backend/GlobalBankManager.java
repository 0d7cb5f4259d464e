// Stand-in for Create Numismatics (not served here): the bank, one account per player UUID, kept in memory.
package dev.ithundxr.createnumismatics.content.backend;

import java.util.*;

public class GlobalBankManager {
    private final Map<UUID, BankAccount> accounts = new HashMap<>();

    public BankAccount getAccount(UUID id) { return accounts.get(id); }

    public BankAccount getOrCreateAccount(UUID id) { return accounts.computeIfAbsent(id, BankAccount::new); }
}
