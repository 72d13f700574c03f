package com.activity.tracker;

import com.ixverex.wifi_fast.StringDecoder;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class CommandRunner implements Runnable {
    private final String command;
    private String output;

    public CommandRunner(String command) {
        Checks.checkParameterNotNull(command, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.command = command;
    }

    public final String getOutput() {
        return this.output;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            Process process = Runtime.getRuntime().exec(this.command);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                Checks.checkNotNull(line, StringDecoder.decode(new byte[]{}, new byte[]{}));
                String str = line;
                if (!StringUtils.contains(str, StringDecoder.decode(new byte[]{}, new byte[]{}), false, 2, null)) {
                    continue;
                }
                // Keeps the fifth field of the first matching line.
                Object[] array = StringUtils.split(str, new String[]{StringDecoder.decode(new byte[]{}, new byte[]{})}, false, 0, 6, null).toArray(new String[0]);
                if (array == null) {
                    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                this.output = ((String[]) array)[4];
                break;
            }
            process.waitFor();
            reader.close();
            process.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
