/*
 * Checks that a lookup service built from configuration properties maps each key under
 * ims.analysis.services to a plug-in class, creates that class, and finds it both by the key's
 * last part and by a service name the plug-in itself provides.
 */
package com.gardanex.ecg.analysis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.gardanex.configuration.ConfigurationManager;
import com.gardanex.util.DataElement;
import com.gardanex.util.IDataElement;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AlgorithmLookupServiceTest {

	/** A caller's plug-in service, named in the properties file by its class name */
	public static class RateService extends AlgorithmService {
		public RateService() {
			initializeService("rate", "ecg.rate", "measurement", "1", "java.lang.Integer");
		}
		public boolean service() { return true; }
		public boolean service(IAlgorithmLookupService lookup) { return true; }
		public IDataElement execute() { return new DataElement(60); }
		public IDataElement execute(IAlgorithmLookupService lookup) { return execute(); }
		public List<String> getProvidedServices() { return List.of("ecg.rate"); }
		public boolean isProviderOf(String name) { return "ecg.rate".equals(name); }
		public double getMatchLevel(IAlgorithmCriteriaset criteria) { return 1.0; }
	}

	@Test
	void findsServiceNamedInPropertiesFile(@TempDir Path dir) throws Exception {
		Path cfg = dir.resolve("services.properties");
		// The key suffix "rate" becomes the lookup name; getName gives the nested class's binary
		// name, with a '$' before RateService.
		Files.writeString(cfg, "ims.analysis.services.rate=" + RateService.class.getName() + "\n");
		AlgorithmLookupService lookup = new AlgorithmLookupService(
				ConfigurationManager.getInstance(cfg.toString()).getProperties());
		IAlgorithmService service = lookup.getService("rate");
		assertEquals(RateService.class, service.getClass());
		assertEquals(60, service.execute().intValue());
		// The same plug-in is also found by "ecg.rate", the one name that getProvidedServices and
		// isProviderOf accept.
		assertEquals(RateService.class, lookup.getService("ecg.rate").getClass());
		// A name that no plug-in provides gives null, not an exception.
		assertNull(lookup.getService("ecg.axis"));
	}
}
