package com.albetor.android;

import com.albetor.stub.ApiServer;

import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

/** Test helper: the API server stand-in on a fresh data folder, stopped after the test. */
public class ApiServerRule extends TemporaryFolder {
	private ApiServer server;

	/** Writes a file of the server's data folder (its settings, what it holds) in place of what was there. */
	public ApiServerRule write(String name, byte[] content) throws IOException {
		Files.write(new File(getRoot(), name).toPath(), content);
		return this;
	}

	public ApiServerRule write(String name, String text) throws IOException {
		return write(name, text.getBytes(StandardCharsets.UTF_8));
	}

	/** Adds compression-server records (yyyy-MM-dd imei package original optimized) and starts the server. */
	public ApiServer records(String... lines) throws IOException {
		StringBuilder text = new StringBuilder();
		for (String line : lines) {
			text.append(line).append('\n');
		}
		Files.write(new File(getRoot(), "traffic.txt").toPath(), text.toString().getBytes(StandardCharsets.UTF_8),
				StandardOpenOption.CREATE, StandardOpenOption.APPEND);
		return start();
	}

	/** The server, started once. */
	public ApiServer start() throws IOException {
		if (server == null) {
			server = new ApiServer(getRoot());
			server.start();
		}
		return server;
	}

	@Override
	protected void after() {
		if (server != null) {
			server.stop();
		}
		super.after();
	}
}
