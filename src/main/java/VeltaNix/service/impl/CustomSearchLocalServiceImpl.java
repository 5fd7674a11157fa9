package VeltaNix.service.impl;

import VeltaNix.service.base.CustomSearchLocalServiceBaseImpl;

import aQute.bnd.annotation.ProviderType;

/**
 * The implementation of the custom search local service.
 *
 * <p>
 * All custom service methods should be put in this class. Whenever methods are added, rerun ServiceBuilder to copy their definitions into the {@link VeltaNix.service.CustomSearchLocalService} interface.
 * </p>
 *
 * @see CustomSearchLocalServiceBaseImpl
 * @see VeltaNix.service.CustomSearchLocalServiceUtil
 */
@ProviderType
public class CustomSearchLocalServiceImpl
	extends CustomSearchLocalServiceBaseImpl {
}
