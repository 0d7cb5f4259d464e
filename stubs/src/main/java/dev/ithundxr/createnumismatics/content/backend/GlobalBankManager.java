// Stand-in for Create Numismatics (not served here): the bank, one account per player UUID, kept in memory.
package dev.ithundxr.createnumismatics.content.backend;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class GlobalBankManager {
    private final Map<UUID, BankAccount> accounts = new HashMap<>();

    /** The player's account, or null when the player never had one. */
    public BankAccount getAccount(UUID id) { return accounts.get(id); }

    /** The player's account, opened with a zero balance when missing (the host's `bank` verb deposits into it). */
    public BankAccount getOrCreateAccount(UUID id) { return accounts.computeIfAbsent(id, BankAccount::new); }
}
