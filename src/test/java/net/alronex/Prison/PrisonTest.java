/*
 * Checks the plug-in end to end by typing lines into Host.run in a fresh folder: commands as
 * "console /…" or "<player> /…", and join, kill, respawn and quit for game events. Each test
 * compares the printed chat lines, or the prisons.yml written under plugins/Prison, with what it
 * expects. Calling the host again on the same folder stands for a server restart.
 */
package net.alronex.Prison;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import host.Host;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Drives the host with typed lines, so each test runs through plugin.yml, Prison.onEnable and the
 * executors and listener it registers.
 */
class PrisonTest {

    /**
     * Prefix of each error reply to the console, with §c for red and §r for reset as the ChatColor
     * stub prints them.
     */
    private static final String PROBLEM = "[console] §cProblem: §r";
    /**
     * Tail of the host's respawn line when the respawn stays at the host's default, (0, 64, 0) in
     * world, meaning no prison was chosen.
     */
    private static final String SERVER_POINT = " respawned at world (0, 64, 0)";
    private static final String SENT = "[bob] §8You have been sent to prison!";

    /**
     * JUnit gives each test its own empty folder, so no prisons carry over between tests.
     */
    @TempDir
    Path dir;

    /** Runs the host in this test's folder on the lines and returns what it prints. */
    private List<String> host(String... lines) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Host.run(dir.toFile(), new BufferedReader(new StringReader(String.join("\n", lines))),
                new PrintStream(bytes, true, UTF_8));
        return bytes.toString(UTF_8).lines().toList();
    }

    private String prisonsFile() throws Exception {
        return Files.readString(dir.resolve("plugins/Prison/prisons.yml"));
    }

    @Test
    void startCopiesTheBundledFileOut() throws Exception {
        // On a first start the bundled file, an empty map, is copied out, so nothing is listed.
        assertEquals(List.of("[console] §aThere are no existing prisons."), host("console /listprisons"));
        assertEquals("{}\n", prisonsFile());
    }

    @Test
    void prisonMarksTheCommandsTheSenderMayNotUse() throws Exception {
        // Words after a join's coordinates are permissions, so ann holds only prison.add.
        List<String> out = host("join ann world 0 64 0 prison.add", "ann /prison", "console /prison");
        assertEquals(List.of("[ann] §aPrison§r version §a1.0",
                "[ann] Players killed by a jailer respawn in the nearest prison.",
                "[ann] §aCommands:",
                "[ann] /prison§a (You know this one!)",
                "[ann] /addprison <name> [x] [y] [z] [world]",
                "[ann] /removeprison <name>§c (You can't use this one.)",
                "[ann] /listprisons [page]§c (You can't use this one.)"), out.subList(0, 7));
        // Seven lines go to ann and seven to the console; the host's console has every permission,
        // so none of its lines is marked.
        assertEquals(14, out.size());
        assertTrue(out.subList(7, 14).stream().noneMatch(line -> line.contains("can't")));
    }

    @Test
    void addPrisonSavesToTheFile() throws Exception {
        assertEquals(List.of("[console] §aSuccess: §rThe prison 'Jail' has been created at (10, 64, 20) in the world 'world'. Wonderful!"),
                host("console /addprison Jail 10 64 20 world"));
        // The key is the lower-cased name while the reply keeps it as typed, and the coordinates
        // are stored as doubles such as 10.0.
        assertEquals("jail:\n  world: world\n  x: 10.0\n  y: 64.0\n  z: 20.0\n", prisonsFile());
    }

    @Test
    void addPrisonChecksEachArgument() throws Exception {
        // Output index 0 is the first prison's success reply; the eleven checked lines after it
        // answer, in order, four and six arguments, a name differing only in case, an unknown
        // world, three bad coordinates, a y of -1 and a player lacking prison.add.
        List<String> out = host("console /addprison jail 1 2 3 world", "console /addprison a 1 2 3",
                "console /addprison a 1 2 3 world x", "console /addprison JAIL 1 2 3 world",
                "console /addprison a 1 2 3 mars", "console /addprison a x 2 3 world",
                "console /addprison a 1 y 3 world", "console /addprison a 1 2 z world",
                "console /addprison a 1 -1 3 world", "join ann world 0 64 0", "ann /addprison a 1 2 3 world",
                "console /addprison a 1 0 3 world");
        String usage = "[console] §eUsage: §r/addprison <name> <x> <y> <z> <world>";
        assertEquals(List.of(PROBLEM + "You didn't give enough arguments.", usage,
                PROBLEM + "You put too many arguments.", usage,
                PROBLEM + "A prison called 'JAIL' already exists. Try another name?",
                PROBLEM + "Sorry, the world 'mars' doesn't exist.",
                PROBLEM + "Your x-coordinate wasn't quite right - it has to be an integer.",
                PROBLEM + "Your y-coordinate wasn't quite right - it has to be a whole number.",
                PROBLEM + "Your z-coordinate wasn't quite right - it has to be an integer.",
                PROBLEM + "Your y-coordinate wasn't quite right - it has to be positive.",
                "[ann] §cYou don't have permission to use this command."), out.subList(1, 12));
        // A y of 0 passes where -1 was refused, so zero is allowed.
        assertTrue(out.get(12).contains("'a' has been created at (1, 0, 3)"));
    }

    @Test
    void removePrisonIgnoresCase() throws Exception {
        List<String> out = host("console /addprison jail 1 2 3 world", "console /removeprison JAIL",
                "console /listprisons");
        // The reply echoes JAIL as typed, and the file is left as an empty map.
        assertEquals(List.of("[console] §aSuccess: §rThe prison 'JAIL' has been removed.",
                "[console] §aThere are no existing prisons."), out.subList(1, 3));
        assertEquals("{}\n", prisonsFile());
    }

    @Test
    void removeAndListCheckTheirArguments() throws Exception {
        // No prison is saved, so the first removal finds nothing; the word all gets the
        // too-many-arguments reply.
        List<String> out = host("console /removeprison jail", "console /removeprison",
                "console /removeprison a b", "console /listprisons all");
        assertEquals(List.of(PROBLEM + "Yarr! There be no prison going by that name here! Erm... *Cough*",
                PROBLEM + "You're missing an argument!", "[console] §eUsage: §r/removeprison <name>",
                PROBLEM + "Too many arguments. Stop, stop!", "[console] §eUsage: §r/removeprison <name>",
                PROBLEM + "Too many arguments, stahp!", "[console] §eUsage: §r/listprisons"), out);
    }

    @Test
    void listPrisonsColoursWorldsByEnvironment() throws Exception {
        List<String> out = host("console /addprison jail 10 64 20 world", "console /addprison pit -5 0 7 world_nether",
                "console /addprison tower 1 2 3 world_the_end", "console /listprisons");
        assertEquals("[console] §aPrisons", out.get(3));
        // Compared as a set, ignoring order; after the three creation replies and the header,
        // names show capitalised and worlds green for NORMAL, red for NETHER and light purple for
        // THE_END.
        assertEquals(Set.of("[console] Jail: (10, 64, 20) in §aworld§r.", "[console] Pit: (-5, 0, 7) in §cworld_nether§r.",
                "[console] Tower: (1, 2, 3) in §dworld_the_end§r."), Set.copyOf(out.subList(4, out.size())));
    }

    @Test
    void prisonsOutliveARestart() throws Exception {
        // Three separate starts on one folder: the last sees only what the first two left, so jail
        // stays and pit is gone.
        host("console /addprison jail 10 64 20 world", "console /addprison pit 1 2 3 world");
        host("console /removeprison pit");
        assertEquals(List.of("[console] §aPrisons", "[console] Jail: (10, 64, 20) in §aworld§r."),
                host("console /listprisons"));
    }

    @Test
    void aPlayerKilledByAJailerIsSentToPrison() throws Exception {
        // bob starts about 90 blocks from jail; after other is added in world2, which is NORMAL
        // like world, bob at x 40 is 10 blocks from other and 60 from jail, so the prison in
        // another world wins.
        List<String> out = host("console /addprison jail 100 64 0 world", "join guard world 0 64 0 prison.imprison",
                "join bob world 10 70 0", "kill bob guard", "respawn bob",
                "console /addprison other 50 64 0 world2", "join bob world 40 64 0", "kill bob guard", "respawn bob");
        assertEquals(List.of(SENT, "bob respawned at world (100, 64, 0)"), out.subList(1, 3));
        assertEquals(List.of(SENT, "bob respawned at world2 (50, 64, 0)"), out.subList(4, 6));
    }

    @Test
    void noKillerNoPermissionOrImmunityMeansNoPrison() throws Exception {
        // No killer for bob, a killer without prison.imprison for guard, and prison.immune on imm
        // each leave the respawn at the default.
        List<String> out = host("console /addprison jail 10 64 0 world", "join guard world 0 64 0 prison.imprison",
                "join bob world 0 64 0", "join imm world 0 64 0 prison.immune",
                "kill bob", "respawn bob", "kill guard bob", "respawn guard", "kill imm guard", "respawn imm");
        assertEquals(List.of("bob" + SERVER_POINT, "guard" + SERVER_POINT, "imm" + SERVER_POINT), out.subList(1, 4));
    }

    @Test
    void onlyTheNearestPrisonUnder500BlocksInTheSameEnvironmentCounts() throws Exception {
        // On x and z alone bob is exactly 500 blocks from far and amy about 499.7, so 500 itself
        // is outside the limit; with height counted both would be about 518 away. hell, in the
        // nether, is ignored though it is nearest.
        List<String> out = host("console /addprison far 300 64 400 world", "console /addprison hell 0 64 0 world_nether",
                "join guard world 0 64 0 prison.imprison", "join bob world 0 200 0", "join amy world 0.5 200 0",
                "kill bob guard", "respawn bob", "kill amy guard", "respawn amy",
                "console /addprison near 0 64 60 world", "join cy world 0.5 64 0", "kill cy guard", "respawn cy");
        assertEquals(List.of("bob" + SERVER_POINT, "[amy] §8You have been sent to prison!",
                "amy respawned at world (300, 64, 400)"), out.subList(2, 5));
        // cy is about 60 blocks from near and 499.7 from far, so near wins.
        assertEquals("cy respawned at world (0, 64, 60)", out.get(7));
    }

    @Test
    void aMarkStaysUntilAPrisonIsNearAndQuittingClearsIt() throws Exception {
        // The first mark outlives a respawn that found no prison and sends bob to jail once jail
        // exists; the second mark is dropped by quit, so the rejoined bob respawns at the default.
        List<String> out = host("join guard world 0 64 0 prison.imprison", "join bob world 0 64 0",
                "kill bob guard", "respawn bob", "console /addprison jail 10 64 0 world", "respawn bob",
                "kill bob guard", "quit bob", "join bob world 0 64 0", "respawn bob");
        assertEquals(List.of("bob" + SERVER_POINT, SENT, "bob respawned at world (10, 64, 0)",
                "bob" + SERVER_POINT), List.of(out.get(0), out.get(2), out.get(3), out.get(4)));
    }
}
