package app.control;

import app1001.common.domain.model.cms.ApplicationConfiguration;

import bo.f_2;

import java.io.FileInputStream;
import java.io.IOException;

import app.serial.j_2;

import o4.l_2;
import o4.q_2;

import qk.b_2;

import regex.p_2;

/**
 * Reads and writes the stored application configuration as JSON text.
 */
public final class ControlConfigSerializer implements l_2 {
	public static final ControlConfigSerializer INSTANCE = new ControlConfigSerializer();
	/**
	 * getDefaultValue always returns this shared instance.
	 */
	public static final ApplicationConfiguration DEFAULT_VALUE = ApplicationConfiguration.Companion.getEMPTY();

	@Override
	public final void f(Object value, q_2 output) throws IOException {
		// Throws ClassCastException if value is not an ApplicationConfiguration.
		ApplicationConfiguration configuration = (ApplicationConfiguration) value;
		output.write(p_2.F0(b_2.d.c(ApplicationConfiguration.Companion.serializer(), configuration)));
	}

	@Override
	public final Object getDefaultValue() {
		return DEFAULT_VALUE;
	}

	@Override
	public final Object j(FileInputStream input) throws o4.a {
		try {
			b_2 json = b_2.d;
			mk.b_2 serializer = ApplicationConfiguration.Companion.serializer();
			byte[] bytes = f_2.Y0(input);
			return (ApplicationConfiguration) json.b(serializer, new String(bytes, zj.a.a));
		} catch (j_2 exception) {
			throw new o4.a("Unable to read Control Configurations", exception);
		}
	}
}
