/*
 * Runs a shell command in a child process, scans its standard output line by line, and keeps one
 * field from the first line that contains a marker string. The caller executes run(), typically on
 * its own thread, and reads getOutput() once run has returned. If no line matches, or anything
 * throws, the output stays null.
 */
package com.activity.tracker;

import com.ixverex.wifi_fast.StringDecoder;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public class CommandRunner implements Runnable {
    private final String command;
    /**
     * Null until run() finds a matching line; set at most once per run, because the loop breaks
     * right after assigning it.
     */
    private String output;

    public CommandRunner(String command) {
        // Kotlin's null check throws at construction, so a null command never reaches
        // Runtime.exec.
        Intrinsics.checkNotNullParameter(command, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.command = command;
    }

    public final String getOutput() {
        return this.output;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            // Runtime.exec(String) splits the command on whitespace into program and arguments; no
            // shell interprets quotes or pipes.
            Process process = Runtime.getRuntime().exec(this.command);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                Intrinsics.checkNotNull(line, StringDecoder.decode(new byte[]{}, new byte[]{}));
                String str = line;
                // The match is case-sensitive (ignoreCase is false), and lines without the marker
                // are skipped.
                if (!StringsKt.contains(str, StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
                    continue;
                }
                // Keeps the fifth field of the first matching line.
                Object[] array = StringsKt.split(str, new String[]{StringDecoder.decode(new byte[]{}, new byte[]{})}, false, 0).toArray(new String[0]);
                if (array == null) {
                    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A matching line with fewer than five fields throws
                // ArrayIndexOutOfBoundsException, which the catch below absorbs, leaving output
                // null.
                this.output = ((String[]) array)[4];
                break;
            }
            // This blocks until the child process exits; the reader is closed and the process
            // destroyed only afterwards.
            process.waitFor();
            reader.close();
            process.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
