package VeltaNix.service;

import VeltaNix.model.CustomSearch;

import aQute.bnd.annotation.ProviderType;

import com.liferay.registry.Registry;
import com.liferay.registry.RegistryUtil;
import com.liferay.registry.ServiceTracker;

/**
 * Provides the local service utility for CustomSearch. This utility wraps
 * {@link VeltaNix.service.impl.CustomSearchLocalServiceImpl} and is the
 * primary access point for service operations in application layer code
 * running on the local server. Methods of this service will not have security
 * checks based on the propagated JAAS credentials because this service can
 * only be accessed from within the same VM.
 *
 * @see CustomSearchLocalService
 * @see VeltaNix.service.base.CustomSearchLocalServiceBaseImpl
 * @see VeltaNix.service.impl.CustomSearchLocalServiceImpl
 * @generated
 */
@ProviderType
public class CustomSearchLocalServiceUtil {
	public static CustomSearch addCustomSearch(CustomSearch customSearch) {
		return getService().addCustomSearch(customSearch);
	}

	public static CustomSearch updateCustomSearch(CustomSearch customSearch) {
		return getService().updateCustomSearch(customSearch);
	}

	public static CustomSearchLocalService getService() {
		return _serviceTracker.getService();
	}

	private static final ServiceTracker<CustomSearchLocalService, CustomSearchLocalService> _serviceTracker;

	static {
		Registry registry = RegistryUtil.getRegistry();

		_serviceTracker = registry.trackServices(CustomSearchLocalService.class);

		_serviceTracker.open();
	}
}
