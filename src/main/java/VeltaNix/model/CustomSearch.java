package VeltaNix.model;

import aQute.bnd.annotation.ProviderType;

import com.liferay.portal.kernel.annotation.ImplementationClassName;
import com.liferay.portal.kernel.model.PersistedModel;

/**
 * The extended model interface for the CustomSearch service. Represents a row in the &quot;VeltaNix_CustomSearch&quot; database table, with each column mapped to a property of this class.
 *
 * @see CustomSearchModel
 * @see VeltaNix.model.impl.CustomSearchImpl
 * @see VeltaNix.model.impl.CustomSearchModelImpl
 * @generated
 */
@ImplementationClassName("VeltaNix.model.impl.CustomSearchImpl")
@ProviderType
public interface CustomSearch extends CustomSearchModel, PersistedModel {
}
