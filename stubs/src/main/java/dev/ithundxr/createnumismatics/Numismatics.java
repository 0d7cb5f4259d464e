// Stand-in for Create Numismatics (not served here): the mod's entry point holding its bank.
package dev.ithundxr.createnumismatics;

import dev.ithundxr.createnumismatics.content.backend.GlobalBankManager;

public final class Numismatics {
    public static final GlobalBankManager BANK = new GlobalBankManager();
}
