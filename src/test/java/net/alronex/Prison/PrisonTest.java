package net.alronex.Prison;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import host.Host;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Drives the host with typed lines, so each test runs through plugin.yml, Prison.onEnable and the
 * executors and listener it registers.
 */
class PrisonTest {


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
        assertEquals(List.of("[console] §aThere are no existing prisons."), host("console /listprisons"));
        assertEquals("{}\n", prisonsFile());
    }
}
